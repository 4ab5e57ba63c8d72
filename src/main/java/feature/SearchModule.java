package feature;

/**
 * The view-model-scoped module; its provisions are inlined into ViewModelComponentImpl.
 */
public final class SearchModule
{
}

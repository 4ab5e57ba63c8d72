package feature;

/**
 * The view-model-scoped module; its provisions are inlined into ViewModelFactoryComponentImpl.
 */
public final class SearchModule
{
}

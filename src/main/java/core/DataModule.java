package core;

/**
 * The data module of the singleton component; its provisions are inlined into
 * SingletonComponentImpl.createRepository.
 */
public final class DataModule
{
}

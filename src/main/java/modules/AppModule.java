package modules;

/**
 * The application-wide module: its provisions (the "image-db" database and the API key) are
 * inlined into SingletonComponentImpl.SingletonProvider.
 */
public final class AppModule
{
}

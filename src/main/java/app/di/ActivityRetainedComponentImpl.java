package app.di;

import inject.Provider;

import lifecycle.RetainedLifecycle;

import scope.CachedProvider;

import viewmodel.RetainedLifecycleImpl;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase
{
    public Provider<RetainedLifecycle> lifecycleProvider;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl self = this;

    public ActivityRetainedComponentImpl(final SingletonComponentImpl singletonComponent)
    {
        this.singletonComponent = singletonComponent;
        // The raw factory builds a new RetainedLifecycleImpl on every get(), so b() relies on the
        // CachedProvider wrapper around it.
        lifecycleProvider = CachedProvider.wrap(new ActivityRetainedFactory<>());
    }

    @Override public ComponentPair a()
    {
        // Hands this component out together with its singleton parent.
        return new ComponentPair(singletonComponent, self);
    }

    @Override public RetainedLifecycle b()
    {
        return lifecycleProvider.get();
    }

    public static final class ActivityRetainedFactory<T> implements Provider<T>
    {
        @Override
        public T get()
        {
            // Unchecked cast; callers must use a T that RetainedLifecycleImpl satisfies, such as
            // RetainedLifecycle.
            return (T) new RetainedLifecycleImpl();
        }
    }
}

package app.di;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;

import dagger.internal.DoubleCheck;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase
{
    public Provider<ActivityRetainedLifecycle> lifecycleProvider;
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl self = this;

    public ActivityRetainedComponentImpl(final SingletonComponentImpl singletonComponent)
    {
        this.singletonComponent = singletonComponent;
        // The raw factory builds a new RetainedLifecycleImpl on every get(), so
        // getActivityRetainedLifecycle() relies on the DoubleCheck wrapper around it.
        lifecycleProvider = DoubleCheck.provider(new ActivityRetainedFactory<>());
    }

    @Override public ActivityComponentBuilderImpl activityComponentBuilder()
    {
        // Hands this component out together with its singleton parent.
        return new ActivityComponentBuilderImpl(singletonComponent, self);
    }

    @Override public ActivityRetainedLifecycle getActivityRetainedLifecycle()
    {
        return lifecycleProvider.get();
    }

    public static final class ActivityRetainedFactory<T> implements Provider<T>
    {
        @Override
        public T get()
        {
            // Unchecked cast; callers must use a T that RetainedLifecycleImpl satisfies, such as
            // ActivityRetainedLifecycle.
            return (T) new RetainedLifecycleImpl();
        }
    }
}

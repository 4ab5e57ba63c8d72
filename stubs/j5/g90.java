// Stands in for Google's ads SDK (not served here): the background executor.
package j5;

import java.util.concurrent.Executor;

public class g90 {
    public static final Executor b = Runnable::run;
}

// Stands in for Google's ads SDK (not served here): a provider of jj.
package j5;

public interface ij {
    jj a();
}

// Stands in for Google's ads SDK (not served here): a DRM event listener (a marker here).
package j5;

public interface tn2 {
}

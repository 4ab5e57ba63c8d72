// Stands in for Google's ads SDK (not served here): the ad's response info (only a return type here).
package b4;

public class n_2 {
}

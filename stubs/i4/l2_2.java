// Stands in for Google's ads SDK (not served here): an ad request's data.
package i4;

public class l2_2 {
}

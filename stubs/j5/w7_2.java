// Stands in for Google's ads SDK (not served here): a provider built from an id0.
package j5;

public class w7_2 {
    public w7_2(int kind, id0 component) {
    }
}

// Stands in for Google's ads SDK (not served here): a receiver of a String and a tw.
package j5;

public class vd0 {
    public void g0(String name, tw value) {
    }
}

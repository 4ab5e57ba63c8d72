// Stands in for Google's ads SDK (not served here): a component whose fields build a cd0.
package j5;

public class id0 {
    public Object o;
    public Object B;
    public Object C;
}

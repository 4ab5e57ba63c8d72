// Stands in for Google's ads SDK (not served here): a component whose fields build an sb0.
package j5;

public class wb0 {
    public Object o;
    public Object C;
    public Object D;
}

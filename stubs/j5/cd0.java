// Stands in for Google's ads SDK (not served here): a provided value built from an id0.
package j5;

public class cd0 implements of1 {
    public cd0(Object o, of1 inner, Object b, Object c, id0 component, w7_2 provider) {
    }
}

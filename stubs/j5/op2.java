// Stands in for Google's ads SDK (not served here): a load event's info.
package j5;

public class op2 {
}

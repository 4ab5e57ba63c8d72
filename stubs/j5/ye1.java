// Stands in for Google's ads SDK (not served here): a provider of of1.
package j5;

public interface ye1 {
    of1 a();
}

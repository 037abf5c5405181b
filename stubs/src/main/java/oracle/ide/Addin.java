// Stand-in for the host IDE: the interface of an add-in that the host creates and initializes.
package oracle.ide;

public interface Addin {
    void initialize();
}

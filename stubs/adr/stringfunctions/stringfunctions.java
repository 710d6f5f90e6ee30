// Stand-in for the stringfunctions library: _vv3 receives hidden text (ad unit ids) and passes it on unchanged.
package adr.stringfunctions;

public class stringfunctions {
    public String _vv3(String text) {
        return text;
    }
}

// Stand-in for B4A's B4AActivity: marker interface of activity modules.
package anywheresoftware.b4a;

public interface B4AActivity {}

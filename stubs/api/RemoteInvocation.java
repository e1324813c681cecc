// Stands in for Play services' remote call of a client API.
package api;

public interface RemoteInvocation {
    void accept(Object client, Object completion);
}

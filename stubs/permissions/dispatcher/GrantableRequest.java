// Stand-in for PermissionsDispatcher's GrantableRequest (permissions.dispatcher): the request that
// runs once its permissions are granted; only the member the app calls.
package permissions.dispatcher;

public interface GrantableRequest {

    void grant();
}

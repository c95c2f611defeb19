// Stand-in for the face SDK's network proxy base (not served): the same base as zim.network.NetworkProxyBase, under the name NetworkProxy extends.
package proxy;

public abstract class NetworkProxyBase extends zim.network.NetworkProxyBase {
}

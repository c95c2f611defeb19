// Stand-in for the little-game SDK's screen base (not served): the mduisdk BaseActivity under this name.
package wowan;

public class BaseActivity extends com.drabevia.sdk.mduisdk.BaseActivity {
}

// Stand-in for the face SDK's string helper (not served): the same helper as tools.StringUtils2, under the name HttpClient uses.
package common;

public class StringUtils2 extends tools.StringUtils2 {
}

/*
 * Stand-in for the mtopsdk string helper (mtopsdk.common.util.StringUtils) that ships with the
 * Alibaba Baichuan SDK, which no registry serves.
 */
package mtopsdk.common.util;

public class StringUtils {

    /**
     * @return null或空串时为true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}

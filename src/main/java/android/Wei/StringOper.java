/*
 * Converts numeric strings to int, double or float, treating null or empty input as "0" so those
 * cases yield zero instead of throwing.
 */
package android.Wei;

/**
 * Title: 关于字符串的一些常用的操作。 <br/>
 * Description: 关于字符串的一些常用的操作。 <br/>
 */
public class StringOper {
	/**
	 * 把字符串转换成整数,如果该字符串为null或空,则返回0 <br/>
	 * 
	 * @param Str
	 *            要被转换的字符串
	 * @return
	 */
	public static int ToInt(String Str) {
		// Only null and empty are replaced; text such as " 5" or "abc" still reaches parseInt and
		// throws NumberFormatException.
		Str = Str == null || Str.isEmpty() ? "0" : Str;
		return Integer.parseInt(Str);
	}

	/**
	 * 把字符串转换成双精度型的数字,如果该字符串为null或空,则返回0 <br/>
	 * 
	 * @param Str
	 *            要被转换的字符串
	 * @return
	 */
	public static double ToDouble(String Str) {
		Str = Str == null || Str.isEmpty() ? "0" : Str;
		return Double.parseDouble(Str);
	}

	/**
	 * 把字符串转换成单精度型的数字,如果该字符串为null或空,则返回0 <br/>
	 * 
	 * @param Str
	 *            要被转换的字符串
	 * @return
	 */
	public static float ToFloat(String Str) {
		Str = Str == null || Str.isEmpty() ? "0" : Str;
		return Float.parseFloat(Str);
	}
}

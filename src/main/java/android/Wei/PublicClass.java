/*
 * Base activity that keeps string settings in one private shared-preferences file used by the
 * whole program, with reads falling back to the given default.
 */
package android.Wei;

import android.app.Activity;

/**
 * Title: 各页面的基类。 <br/>
 * Description: 读写整个程序共用的设置。 <br/>
 */
public class PublicClass extends Activity {
	/** 整个程序共用的设置文件名 */
	public static final String PreferencesName = "WangZhiDaQuan12345";

	/** 读取设置,没有该设置时返回默认值 */
	public String GetPreferences(String key, String defValue) {
		return getSharedPreferences(PreferencesName, MODE_PRIVATE).getString(key, defValue);
	}

	public void SetPreferences(String key, String value) {
		// commit() writes synchronously, so a GetPreferences call right after sees the new value.
		getSharedPreferences(PreferencesName, MODE_PRIVATE).edit().putString(key, value).commit();
	}
}

/*
 * Turns a JSON string into an instance of the given class with Gson and logs the input. It returns
 * null when parsing throws.
 */
package ixlavik.zotye.app.android.network;

import android.util.Log;

import com.google.gson.Gson;

public class PayloadHandler {

    public static <T> T handler(String jsonDate, Class<T> classType) {
		T result = null;
		try {
			Gson gson = new Gson();
			Log.e("test","type " + classType.getSimpleName()+"jsonDateShow ==> "+jsonDate );
			result = gson.fromJson(jsonDate, classType);


		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}


}

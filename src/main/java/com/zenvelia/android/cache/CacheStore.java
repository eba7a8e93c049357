/*
 * Persists a list of items as JSON in a private app file whose name each subclass supplies, and
 * reads it back. save serializes the list with Gson and hands the text to writeToFile. load reads
 * the whole file through readFromFile and rebuilds items of the class named as the subclass's type
 * argument. Failures never propagate: writes print and drop the error, reads yield an empty
 * string, and load returns null for an empty or missing file or any parse error.
 */
package com.zenvelia.android.cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.JsonTreeReader;
import com.zenvelia.library.utils.StreamUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.EncodingUtils;

public abstract class CacheStore<T> {

	public final void writeToFile(Context context, String content) {
		FileOutputStream outStream = null;
		try {

			// MODE_PRIVATE replaces earlier content instead of appending, so each save leaves one
			// JSON array.
			outStream = context.openFileOutput(getFileName(),
					Context.MODE_PRIVATE);
			outStream.write(content.getBytes());

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(outStream);
		}
	}

	public final void save(Context context, List<T> items) {
		Gson gson = new Gson();
		String json = gson.toJson(items);
		if (TextUtils.isEmpty(json))
			return;
		writeToFile(context, json);
	}

	public final String readFromFile(Context context) {
		String result = "";
		FileInputStream inStream = null;
		try {
			inStream = context.openFileInput(getFileName());
			// The buffer is sized from available() and filled by a single read.
			byte[] bytes = new byte[inStream.available()];
			inStream.read(bytes);
			result = EncodingUtils.getString(bytes, "UTF-8");
			return result;

		} catch (Exception e) {
		} finally {
			StreamUtils.closeQuietly(inStream);
		}
		return result;
	}

	public List<T> load(Context context) {
		List<T> resultList = null;
		String json = readFromFile(context);

		if (TextUtils.isEmpty(json)) {
			return resultList;
		}

		try {
			// The item class comes from the subclass's declared type argument; for example,
			// NearbyCache extends CacheStore<NearbyResponse> yields NearbyResponse.class. This
			// needs a subclass that extends CacheStore directly with a concrete class.
			ParameterizedType type = (ParameterizedType) getClass()
					.getGenericSuperclass();
			Class<T> itemClass = (Class<T>) type.getActualTypeArguments()[0];

			resultList = new ArrayList<T>();

			StringReader reader = new StringReader(json);
			for (JsonElement element : JsonParser.parseReader(reader).getAsJsonArray()) {
				Gson gson = new Gson();

				Object target = (element == null ? null : gson.fromJson(
						new JsonTreeReader(element), itemClass));
				// Primitives.wrap maps a primitive class to its wrapper so the cast also works for
				// primitive types; other classes pass through unchanged.
				resultList.add(Primitives.wrap(itemClass).cast(target));
			}
		} catch (Exception e) {
			e.printStackTrace();
			resultList = null;
		}
		return resultList;
	}

	protected abstract String getFileName();
}

/*
 * Looks up app string resources by field name, using reflection on the generated string class, and
 * caches each text it finds. A shared instance is created on the first getInstance call, and
 * getResourceID falls back to returning the name itself whenever the lookup fails.
 */
package com.landezo.assetmanager.common;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;

public class ResourceManager
{
	private static final String TAG = "ResourceManager";
	private Context context;
	private Class stringsClass;
	private HashMap<String, String> cache = new HashMap<String, String>();
	private static ResourceManager instance = null;

	public ResourceManager(Context context)
	{
		this.context = context;
		try
		{
			// If this fails, stringsClass stays null, every later lookup returns the name
			// unchanged and the resource dump stays empty.
			stringsClass = Class.forName("com.landezo.assetmanager.R$string");
		} catch (Exception ex)
		{
			Log.e(TAG, "Cannot load strings " + ex);
		}
	}

	public static ResourceManager getInstance(Context contex)
	{
		if (instance == null)
		{
			// Kept on the application context, so the shared instance holds no screen.
			instance = new ResourceManager(contex.getApplicationContext());
		}
		return instance;
	}

	public String getResourceID(String resourceName)
	{
		// Only successful lookups are cached, so a missing name goes through reflection again on
		// every call.
		String value = cache.get(resourceName);
		if (value != null)
		{
			return value;
		} else
		{
			if (stringsClass != null)
			{
				try
				{
					Field f = stringsClass.getField(resourceName);
					if (f != null)
					{
						Integer integer = (Integer) f.get(null);
						value = context.getString(integer);
						if (value != null)
						{
							cache.put(resourceName, value);
							return value;
						}
					}
				} catch (Exception ex)
				{
					Log.e(TAG, "Cannot load string named: " + resourceName + " " + ex);
				}
			}
			return resourceName; // Problems obtaining the actual string. Returing the identifier name.
		}
	}
	
	/**
	 * APP에서 사용하고 있는 String Resource 목록을 문자열로 반환한다.
	 */
	public String getStringResources() {
		StringBuffer resourcesBuffer = new StringBuffer();
		
		if(stringsClass != null) {
			Field[] fields = stringsClass.getFields();
			Integer integer;
			
			// Each field yields one line of the form id:text; a field that fails is logged and
			// skipped.
			for(int i=0;i<fields.length;i++) {
				try {
					integer = (Integer) fields[i].get(null);
					final String value = context.getString(integer);
					resourcesBuffer.append(integer + ":" + value + "\n");
				} catch(Exception ex) {
					Log.e(TAG, "Cannot load string resource : "+ ex);
				}
				
			}
		}
		
		return resourcesBuffer.toString();
	}
}

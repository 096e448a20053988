/*
 * Keeps two domain lists as JSON in a SharedPreferences file through PrefsCache, and also holds
 * the bean list in memory. init must be called before anything else; until then prefs is null, so
 * clearPrefs throws, and the other methods print the error and fall back to null or skip the
 * write. Both keys live in the same file, so clearPrefs erases both lists and also drops the
 * in-memory copy.
 */
package app.domain2;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.gsb4.bean.DomainBean;
import com.talvitia.sports.gsb4.entity.DomainEntity;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 缓存域名列表
 */
public class DomainCache {
	private static PrefsCache prefs;
	private static Gson gson = new Gson();
	private static List<DomainBean> cachedDomains;

	public static synchronized void clearPrefs() {
		prefs.clearAll();
		cachedDomains = null;
	}

	/**
	 * Returns the cached element that equals the argument by DomainBean.equals, not the argument
	 * itself, or null when the list is empty or unloaded or has no match; findDomain never reads
	 * preferences, so getCachedDomains or saveCachedDomains must fill the memory list first.
	 */
	public static DomainBean findDomain(DomainBean domainBean) {
		try {
			if (domainBean == null) return null;
			if (cachedDomains == null || cachedDomains.size() <= 0) {
				return null;
			}
			int index = cachedDomains.indexOf(domainBean);
			if (index == -1 || index >= cachedDomains.size()) return null;
			return cachedDomains.get(index);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * An empty or missing stored value leaves the result null, and a stored empty list is read
	 * again on every call, because the memory check treats size 0 like null.
	 */
	public static List<DomainBean> getCachedDomains() {
		try {
			// load from preferences only when the in-memory list is empty
			if (cachedDomains == null || cachedDomains.size() <= 0) {
				String jsonString = prefs.getString("last_cache_domainbean_list", "");
				if (!TextUtils.isEmpty(jsonString)) {
					Type type = new TypeToken<List<DomainBean>>() {
					}.getType();
					cachedDomains = gson.fromJson(jsonString, type);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cachedDomains;
	}

	/**
	 * Parsed from preferences on each call, with no memory copy, so every call returns a new list,
	 * or null when nothing is stored.
	 */
	public static synchronized List<DomainEntity> getValidDomains() {
		try {
			String jsonString = prefs.getString("domain_valid_domain", "");
			if (!TextUtils.isEmpty(jsonString)) {
				Type type = new TypeToken<List<DomainEntity>>() {
				}.getType();
				return gson.fromJson(jsonString, type);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 保存域名列表
	 */
	public static void saveCachedDomains(List<DomainBean> domains) {
		try {
			// The caller's list object itself becomes the memory cache, so later changes to it
			// show up in findDomain and getCachedDomains but not in the stored JSON.
			cachedDomains = domains;
			String jsonStr = gson.toJson(domains);
			prefs.putString("last_cache_domainbean_list", jsonStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static synchronized void saveValidDomains(
			List<DomainEntity> domainBeans) {
		try {
			String jsonStr = gson.toJson(domainBeans);
			prefs.putString("domain_valid_domain", jsonStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void init(Context c) {
		prefs = new PrefsCache("domain_cache_06", c);
	}

}

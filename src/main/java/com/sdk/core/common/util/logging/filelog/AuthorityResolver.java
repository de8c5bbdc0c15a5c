/*
 * Finds the authority of a content provider in the app's own package that starts with the package
 * name and ends with authorities.log.PROVIDER. It keeps that authority, with the context, in
 * static fields until reset clears both. init must store the context first, because both lookup
 * methods read it from the static field.
 */
package com.sdk.core.common.util.logging.filelog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.util.Log;

class AuthorityResolver {

	private static Context context;
	private static String authority;

	/**
	 * Tries to find an authority from all providers matching the pattern
	 * android:authorities=[packageName].authorities.log.PROVIDER in
	 * AndroidManifest.xml
	 *
	 * @return Returns null when authority was not found
	 */
	private static String findAuthority() {
		try {
			String packageName = AuthorityResolver.context.getPackageName();
			PackageInfo packageInfo = AuthorityResolver.context.getPackageManager().getPackageInfo(packageName,
					PackageManager.GET_PROVIDERS);

			// The providers array is null when the package declares no providers.
			if (null == packageInfo.providers) {
				return null;
			}

			// The first match in the package manager's order wins.
			for (ProviderInfo providerInfo : packageInfo.providers) {
				String candidate = matchAuthority(providerInfo);
				if (null != candidate) {
					return candidate;
				}
			}

			return null;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("FileLogIntent", "Couldn't find package info", e);
			return null;
		}

	}

	private static String matchAuthority(ProviderInfo providerInfo) {
		if (providerInfo != null) {
			String packageName = AuthorityResolver.context.getPackageName();
			String candidate = providerInfo.authority;
			// For package com.example, com.example.authorities.log.PROVIDER matches, while a null
			// authority is logged as invalid.
			if (candidate != null && candidate.startsWith(packageName) && candidate.endsWith("authorities.log.PROVIDER")) {
				Log.d("FileLogIntent", "Found authority: " + candidate);
				return candidate;
			}
			Log.d("FileLogIntent", "Invalid authority: " + candidate);
		}
		return null;
	}

	public static void init(Context applicationContext) {
		AuthorityResolver.context = applicationContext;
		AuthorityResolver.authority = AuthorityResolver.findAuthority();
	}

	public static void reset() {
		// Clears the fields only after an init, so repeated resets do nothing.
		if (AuthorityResolver.context != null) {
			AuthorityResolver.context = null;
			AuthorityResolver.authority = null;
		}
	}
}

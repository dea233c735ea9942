/*
 * Small static text helpers with no state. They cover null and blank checks, a comparison that
 * treats null and empty alike, and a scan for characters outside a set of plain ranges. They also
 * colour index ranges with ForegroundColorSpan and turn OkHttp Headers into a map.
 */
package com.belrebex.minisinglesdk.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

public class StringUtils {

	/**
	 * Trims before testing, so null, all-whitespace, "null" and "NULL" count as null, but mixed
	 * case such as "Null" does not.
	 */
	public static boolean isNull(String obj){
		if(obj == null || obj.trim().length() == 0 || obj.trim().equals("null") || obj.trim().equals("NULL"))
			return true;
		else
			return false;
	}

	/**
	 * Returns true at the first char for which isEmojiCharacter is false. That set excludes
	 * 0xD800–0xDFFF, so any character stored as a surrogate pair, such as most emoji, returns
	 * true, and so do control chars like 0x1. source must not be null.
	 */
	public static boolean containsEmoji(String source) {
		int len = source.length();

		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);

			if (!isEmojiCharacter(codePoint)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Accepts NUL, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD.
	 */
	private static boolean isEmojiCharacter(char codePoint) {
		return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
				|| (codePoint == 0xD)
				|| ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
				|| ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
				|| ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}

	private static boolean isNum(char ch){
		if(ch>='0' && ch<='9'){
			return true;
		}
		return false;
	}
	private static boolean isChar(char ch){
		if((ch>='a' && ch<='z') || (ch>='A' && ch<='Z')){
			return true;
		}
		return false;
	}
	private static boolean isSpecial(char ch){
		if(isNum(ch)|| isChar(ch)){
			return false;
		}
		return true;
	}
	
	
	/**
	 * [0, index) 用 color1，其余用 color2
	 */
	public static CharSequence colorString(String string, int index, int color1, int color2) {
		SpannableStringBuilder builder = new SpannableStringBuilder(string);

		ForegroundColorSpan color1Span = new ForegroundColorSpan(color1);
		ForegroundColorSpan color2Span = new ForegroundColorSpan(color2);

		// index must lie in 0..length or setSpan throws. For example, "abcdef" with index 2
		// colours "ab" with color1 and "cdef" with color2. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
		// later inserted at a span edge out of that span.
		builder.setSpan(color1Span, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(color2Span, index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	/**
	 * [index1, index2) 用 color2，两侧用 color1
	 */
	public static CharSequence colorString(String string, int index1, int index2, int color1, int color2) {
		SpannableStringBuilder builder = new SpannableStringBuilder(string);

		ForegroundColorSpan color1Span = new ForegroundColorSpan(color1);
		ForegroundColorSpan color2Span = new ForegroundColorSpan(color2);

		builder.setSpan(color1Span, 0, index1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(color2Span, index1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// A new span is needed for the tail because setting color1Span again would move it away
		// from [0, index1) instead of adding a second range.
		builder.setSpan(new ForegroundColorSpan(color1), index2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	/**
	 * [0, index1) 用 color1，[index1, index2) 用 color2，其余用 color3
	 */
	public static CharSequence colorString(String string, int index1, int index2, int color1, int color2,int color3) {
		SpannableStringBuilder builder = new SpannableStringBuilder(string);

		ForegroundColorSpan color1Span = new ForegroundColorSpan(color1);
		ForegroundColorSpan color2Span = new ForegroundColorSpan(color2);
		ForegroundColorSpan color3Span = new ForegroundColorSpan(color3);

		// Needs 0 <= index1 <= index2 <= length. For example, "abcdef" with 1 and 4 gives "a",
		// "bcd" and "ef" in color1, color2 and color3.
		builder.setSpan(color1Span, 0, index1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(color2Span, index1, index2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(color3Span, index2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	/**
	 * Unlike TextUtils.isEmpty, a string of only whitespace also counts as empty.
	 */
	public static boolean isEmpty(String str){
		if (TextUtils.isEmpty(str)){
			return true;
		}
		return TextUtils.isEmpty(str.trim());
	}

	/**
	 * null and "" are equal here, but nothing is trimmed, so " " and "" differ.
	 */
	public static boolean equals(String str1,String str2){
		if (TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2)){
			return true;
		}
		if (TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2)){
			return false;
		}
		return str1.equals(str2);
	}

	/**
	 * An empty key returns false, unlike String.contains. Both sides are lowercased with the
	 * default locale.
	 */
	public static boolean containsIgnoreCase(String target,String key){
		if (TextUtils.isEmpty(target) || TextUtils.isEmpty(key)){
			return false;
		}
		return target.toLowerCase().contains(key.toLowerCase());
	}

	/**
	 * Values are stored as Strings; for a repeated header name only the last value read is kept.
	 */
	public static Map<String,Object> toMap(Headers headers){
		Map<String,Object> map = new HashMap<>();
		int len = headers.size();
		for (int i = 0; i < len; i++) {
			map.put(headers.name(i),headers.value(i));
		}
		return map;
	}

	private static int compareChar(char a,char b){   //将大写字符转换为小写，在进行比较
		int m=a,n=b;
		char temp;
		if(m<n){   //m存大值，n存小值
			temp=(char)m;
			m=n;
			n=temp;
		}
		if(m>'Z' && n<'a'){  //如果原a,b都是大写和小写字符
			if((m-32)>n){   //如果a-32后的值大于原b，那么原来应该是字符a大
				return a-b;
			}else {
				return b-a;
			}
		}else {  //如果原来为大写和大写，或小写和小写，正常比较
			return a-b;
		}
	}

}

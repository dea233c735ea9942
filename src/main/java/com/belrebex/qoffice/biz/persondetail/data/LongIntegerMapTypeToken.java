/*
 * Captures the generic type HashMap<Long, Integer> so Gson can deserialize into it.
 */
package com.belrebex.qoffice.biz.persondetail.data;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class LongIntegerMapTypeToken extends TypeToken<HashMap<Long, Integer>> {

}

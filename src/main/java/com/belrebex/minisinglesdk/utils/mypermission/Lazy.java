/*
 * Supplies a value on demand through get(); the permission helper uses it to create its fragment
 * on first use.
 */
package com.belrebex.minisinglesdk.utils.mypermission;

/**
 * 懒加载接口
 */

public interface Lazy<V> {
    V get();
}

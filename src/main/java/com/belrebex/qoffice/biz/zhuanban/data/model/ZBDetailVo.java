/*
 * Declares an empty package-private class with no fields or behaviour.
 */
package com.belrebex.qoffice.biz.zhuanban.data.model;

class ZBDetailVo {

}

/*
 * Base class for asynchronous getEmployeePhotoUrl results. When the reply arrives, __process
 * decodes it with HrSrvClient's shared unpack routine and passes the result code and both URLs to
 * the subclass's process.
 */
package com.belrebex.protocol.hremployeeinfo;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

/*
* 异步接口回调基类。
* 开发人员使用时需要自己继承该类，并且实现process方法，用于获取执行结果。
*/
public abstract class GetEmployeePhotoUrlCallback
        implements AaceCallback {

    @Override
    public void __process(ResponseNode callnode) {
        // These holders receive the decoded URLs; if the return code is nonzero or decoding fails
        // first, they are not set.
        MutableString photoUrl = new MutableString();
        MutableString thumbUrl = new MutableString();
        int __result = HrSrvClient.__unpackGetEmployeePhotoUrl(callnode, photoUrl, thumbUrl);
        process(__result, photoUrl.get(), thumbUrl.get());
    }

    /*
	 * 异步接口被调用后的回调函数。
	 * getEmployeePhotoUrl的执行结果会通过参数形式传递给该回调，开发者可以根据返回值自行处理。
	 * 其中int类型为结果码，0表示成功，其他失败；out参数为返回值；
	 * inout参数为输入输出参数，会先传递输入值，再返回输出值；
	 */
    protected abstract void process(int result, String photoUrl, String thumbUrl);

}

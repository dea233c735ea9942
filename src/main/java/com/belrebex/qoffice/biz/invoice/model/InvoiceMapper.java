/*
 * Converts between client InvoiceTitleInfo objects and InvoiceVo view objects, with MapStruct
 * generating the two single-object methods from their annotations. rqCode maps to codeInfo in both
 * directions. The bitmap field is left unset when building a view object. The list method calls
 * the generated single-object mapping once for each element.
 */
package com.belrebex.qoffice.biz.invoice.model;

import com.belrebex.protocol.invoicetitle.InvoiceTitleInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper
public abstract class InvoiceMapper {

	public static  InvoiceMapper INSTANCE = Mappers.getMapper(InvoiceMapper.class);

	@Mappings({@Mapping(source = "rqCode", target = "codeInfo"), @Mapping(target = "codeBitmap", ignore = true)})
	public abstract InvoiceVo aceToVo(InvoiceTitleInfo invoiceTitleInfo);

	@Mappings({@Mapping(source = "codeInfo", target = "rqCode")})
	public abstract InvoiceTitleInfo voToAce(InvoiceVo invoiceVo);
	
	/**
	 * Null input gives an empty string. If GBK is unsupported, the exception is printed and an
	 * empty string is returned as well.
	 */
	public String aceToCode(byte[] codeInfo){
		if (codeInfo == null) {
			return "";
		}

		String code = "";
		try {
			code = new String(codeInfo, "gbk");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return code;
	}

	public List<InvoiceVo> acesToVos(List<InvoiceTitleInfo> invoiceTitleInfos) {
		List<InvoiceVo> invoiceVos = new ArrayList<>();
		// A null list throws NullPointerException here, and an empty list gives an empty result.
		// The output keeps the input order.
		for(InvoiceTitleInfo info2 : invoiceTitleInfos){
			invoiceVos.add(aceToVo(info2));
		}
		return invoiceVos;
	}
}

/*
 * Copies the nine invoice-title fields one by one between the protocol object and the screen
 * model, in both directions, building a new target object on each call.
 */
package com.belrebex.qoffice.biz.invoice.model;

import com.belrebex.protocol.invoicetitle.InvoiceTitleInfo;

/**
 * Implementation of InvoiceMapper, as MapStruct generates it: the server's rqCode is the card's
 * codeInfo, and null maps to null.
 */
public class InvoiceMapperImpl extends InvoiceMapper {

    @Override
    public InvoiceVo aceToVo(InvoiceTitleInfo invoiceTitleInfo) {
        if ( invoiceTitleInfo == null ) {
            return null;
        }

        InvoiceVo invoiceVo = new InvoiceVo();

        // This is the only field whose name differs; the other eight copy by the same name, and
        // the Vo's code bitmap is never set here.
        invoiceVo.setCodeInfo( invoiceTitleInfo.getRqCode() );
        invoiceVo.setTitleId( invoiceTitleInfo.getTitleId() );
        invoiceVo.setOrgName( invoiceTitleInfo.getOrgName() );
        invoiceVo.setTaxNumber( invoiceTitleInfo.getTaxNumber() );
        invoiceVo.setAddress( invoiceTitleInfo.getAddress() );
        invoiceVo.setMobile( invoiceTitleInfo.getMobile() );
        invoiceVo.setBankName( invoiceTitleInfo.getBankName() );
        invoiceVo.setBankAccount( invoiceTitleInfo.getBankAccount() );
        invoiceVo.setIsPersonal( invoiceTitleInfo.getIsPersonal() );

        return invoiceVo;
    }

    /**
     * Reverse of aceToVo over the same nine fields, so a title passed through both methods keeps
     * its data but loses any code bitmap.
     */
    @Override
    public InvoiceTitleInfo voToAce(InvoiceVo invoiceVo) {
        if ( invoiceVo == null ) {
            return null;
        }

        InvoiceTitleInfo invoiceTitleInfo = new InvoiceTitleInfo();

        // codeInfo goes back to rqCode, mirroring the mapping in aceToVo.
        invoiceTitleInfo.setRqCode( invoiceVo.getCodeInfo() );
        invoiceTitleInfo.setTitleId( invoiceVo.getTitleId() );
        invoiceTitleInfo.setIsPersonal( invoiceVo.getIsPersonal() );
        invoiceTitleInfo.setOrgName( invoiceVo.getOrgName() );
        invoiceTitleInfo.setTaxNumber( invoiceVo.getTaxNumber() );
        invoiceTitleInfo.setAddress( invoiceVo.getAddress() );
        invoiceTitleInfo.setMobile( invoiceVo.getMobile() );
        invoiceTitleInfo.setBankName( invoiceVo.getBankName() );
        invoiceTitleInfo.setBankAccount( invoiceVo.getBankAccount() );

        return invoiceTitleInfo;
    }
}

package com.belrebex.qoffice.biz.contacts.selectperson.model;

import java.util.List;

/**
 * A request from a list row to the picker: 1/2 select one or several rows, 3/4 deselect them,
 * 5 open a page, 6 search more inside a row.
 */
public class SelectCallbackVo {

    private int actionCode;
    private SelectVO selectVO;
    private List<SelectVO> selectVOList;
    private SelectFragmentVO selectFragmentVO;

    private SelectCallbackVo(int actionCode) {
        this.actionCode = actionCode;
    }

    /**
     * Toggles one row: a selected row is deselected, any other is selected.
     */
    public static SelectCallbackVo selectRequest(SelectVO vo, boolean isSelect) {
        SelectCallbackVo callbackVo = new SelectCallbackVo(isSelect ? 3 : 1);
        callbackVo.selectVO = vo;
        return callbackVo;
    }

    /**
     * Toggles several rows together, as the select-all row does.
     */
    public static SelectCallbackVo selectRequest(List<SelectVO> vos, boolean isSelect) {
        SelectCallbackVo callbackVo = new SelectCallbackVo(isSelect ? 4 : 2);
        callbackVo.selectVOList = vos;
        return callbackVo;
    }

    public static SelectCallbackVo nextRequest(SelectFragmentVO fragmentVO) {
        SelectCallbackVo callbackVo = new SelectCallbackVo(5);
        callbackVo.selectFragmentVO = fragmentVO;
        return callbackVo;
    }

    public static SelectCallbackVo searchMoreRequest(SelectVO vo) {
        SelectCallbackVo callbackVo = new SelectCallbackVo(6);
        callbackVo.selectVO = vo;
        return callbackVo;
    }

    public int getActionCode() {
        return actionCode;
    }

    public SelectVO getSelectVO() {
        return selectVO;
    }

    public List<SelectVO> getSelectVOList() {
        return selectVOList;
    }

    public SelectFragmentVO getSelectFragmentVO() {
        return selectFragmentVO;
    }
}

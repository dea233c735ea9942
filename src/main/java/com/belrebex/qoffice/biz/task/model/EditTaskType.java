package com.belrebex.qoffice.biz.task.model;

import java.io.Serializable;

/**
 * 任务修改类型
 * typeSub: the code given by the caller (below 100: a basic-info field such as 1 重要性, 2 内容,
 * 3 进度; 100 状态, 102 主负责人, 103 协助人, 106 子任务状态, 107 知会人).
 * type: the request that carries it (0 基本信息, 1 状态, 2 负责人, 3 协助人, 4 子任务状态, 5 知会人).
 * result: 0 成功, 1 失败.
 */
public class EditTaskType implements Serializable {

    private int type;
    private int typeSub;
    private int result = -1;

    public EditTaskType(int typeSub) {
        this.typeSub = typeSub;
        switch (typeSub) {
            case 100:
                type = 1;
                break;
            case 102:
                type = 2;
                break;
            case 103:
                type = 3;
                break;
            case 106:
                type = 4;
                break;
            case 107:
                type = 5;
                break;
            default:
                type = typeSub < 100 ? 0 : -1;
                break;
        }
    }

    public int getType() {
        return type;
    }

    public int getTypeSub() {
        return typeSub;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}

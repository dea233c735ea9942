package com.belrebex.qoffice.biz.task.model;

import java.io.Serializable;

public class EditTaskType implements Serializable {
}

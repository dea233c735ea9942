package com.belrebex.qoffice.biz.task.model;

import java.io.Serializable;

public class CloudFile implements Serializable {
}

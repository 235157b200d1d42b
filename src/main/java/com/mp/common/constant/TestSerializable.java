/*
 * Serializable name/id pair; with no serialVersionUID declared, the JVM derives one from the class
 * shape.
 */
package com.mp.common.constant;

import java.io.Serializable;

/** 路由传参示例（PageHelper.showTest） */
public class TestSerializable implements Serializable {
    public String name;
    public int id;

    public TestSerializable(String name, int id) {
        this.name = name;
        this.id = id;
    }
}

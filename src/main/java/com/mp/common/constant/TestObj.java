/*
 * Plain holder of a name and an id in public mutable fields.
 */
package com.mp.common.constant;

/** 路由传参示例（PageHelper.showTest） */
public class TestObj {
    public String name;
    public int id;

    public TestObj(String name, int id) {
        this.name = name;
        this.id = id;
    }
}

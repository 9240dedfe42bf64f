/*
 * Calls draw nothing here, and glGetString gives null where a real driver returns text.
 */
package com.b2w.comm_Runner;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the phone's GPU driver: a GL10 that draws nothing and hands out texture ids.
 */
class DriverGL {
	static int textures;

	static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int[] ids = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++)
							ids[(Integer) args[2] + i] = ++textures;
					}
					return method.getReturnType() == int.class ? 0 : null;
				});
	}
}

package com.branemex.heyi.ui.signin;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.ui.signin.model.PasswordLoginModel;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The password login model signs its request (SignUtil) and the server checks sign and password. */
public class PasswordLoginModelTest extends ShopTest {

    private BaseRespose<User> login(String mobile, String password) {
        AtomicReference<BaseRespose<User>> answer = new AtomicReference<>();
        new PasswordLoginModel().login(mobile, password).subscribe(answer::set, e -> {
            throw new AssertionError(e);
        });
        waitUntil("login answer", () -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void rightPasswordGivesSessionWrongOneIsRefused() {
        BaseRespose<User> ok = login("13800138000", "123456");
        assertTrue(ok.desc, ok.success());
        assertFalse(ok.data.getSessionId().isEmpty());

        BaseRespose<User> wrong = login("13800138000", "654321");
        assertFalse(wrong.success());
        assertEquals("密码错误", wrong.desc);
    }
}

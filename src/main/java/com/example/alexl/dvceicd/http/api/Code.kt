/*
 * Lists the server's numeric result codes as enum constants, and each constant's name also serves
 * as the message text shown for that code. getErrorMessage maps an Int back to that name through a
 * when that has one branch for each constant, and any value it does not list gives "未知错误".
 * BaseRepository checks response codes against 操作成功 and 无效Token and sends every other failing code
 * through getErrorMessage. The values fall into bands: 0–4, 404 and 500, 10001–10020, 10101–10103,
 * and 20001–20014.
 */
package com.example.alexl.dvceicd.http.api

/**
 * code is the wire value compared with BaseResult.code. Each value must stay unique, because
 * getErrorMessage returns the first branch that matches.
 */
enum class Code(val code: Int) {
    操作成功(0),
    操作失败(1),
    没有数据(2),
    无效参数(3),
    请求超时(4),
    内部服务器错误(500),
    未找到资源(404),
    登录失败(10001),
    无效账号(10002),
    未登录(10003),
    无效Token(10004),
    无效Token类型(10005),
    无效用户(10006),
    账号或密码错误(10007),
    密码错误(10008),
    无效手机号(10009),
    无效短信验证码(10010),
    手机号已注册(10011),
    手机号已冻结(10012),
    手机号未注册(10013),
    无效用户名(10014),
    客户端类型错误(10015),
    用户未绑定任何设备(10016),
    用户未绑定该设备(10017),
    无效分享码(10018),
    重复绑定该设备(10019),
    设备已被绑定(10020),
    无权限访问该设备(10101),
    无权限修改该设备(10102),
    无权限(10103),
    无效设备ID(20001),
    设备不在线(20002),
    设备繁忙(20003),
    无效寄存器地址(20004),
    无报警配置(20005),
    定时任务命令字错误(20006),
    资源地址长度错误(20007),
    未知数据类型(20008),
    无效ModBus从站地址(20009),
    设备应答资源个数错误(20010),
    未知ModBus命令字(20011),
    设备应答起始地址错误(20012),
    设备应答错误(20013),
    无效SN(20014);

    companion object {
        /**
         * Each branch returns the name of the constant whose code it matches, so the result is the
         * same as looking the code up among the constants and falling back to "未知错误". For example,
         * 20002 gives "设备不在线" and 7 gives "未知错误". A new constant also needs its own branch here,
         * or its code falls through to else.
         */
        fun getErrorMessage(code: Int) = when (code) {
            操作成功.code -> 操作成功.name
            操作失败.code -> 操作失败.name
            没有数据.code -> 没有数据.name
            无效参数.code -> 无效参数.name
            请求超时.code -> 请求超时.name
            内部服务器错误.code -> 内部服务器错误.name
            未找到资源.code -> 未找到资源.name
            登录失败.code -> 登录失败.name
            无效账号.code -> 无效账号.name
            未登录.code -> 未登录.name
            无效Token.code -> 无效Token.name
            无效Token类型.code -> 无效Token类型.name
            无效用户.code -> 无效用户.name
            账号或密码错误.code -> 账号或密码错误.name
            密码错误.code -> 密码错误.name
            无效手机号.code -> 无效手机号.name
            无效短信验证码.code -> 无效短信验证码.name
            手机号已注册.code -> 手机号已注册.name
            手机号已冻结.code -> 手机号已冻结.name
            手机号未注册.code -> 手机号未注册.name
            无效用户名.code -> 无效用户名.name
            客户端类型错误.code -> 客户端类型错误.name
            用户未绑定任何设备.code -> 用户未绑定任何设备.name
            用户未绑定该设备.code -> 用户未绑定该设备.name
            无效分享码.code -> 无效分享码.name
            重复绑定该设备.code -> 重复绑定该设备.name
            设备已被绑定.code -> 设备已被绑定.name
            无权限访问该设备.code -> 无权限访问该设备.name
            无权限修改该设备.code -> 无权限修改该设备.name
            无权限.code -> 无权限.name
            无效设备ID.code -> 无效设备ID.name
            设备不在线.code -> 设备不在线.name
            设备繁忙.code -> 设备繁忙.name
            无效寄存器地址.code -> 无效寄存器地址.name
            无报警配置.code -> 无报警配置.name
            定时任务命令字错误.code -> 定时任务命令字错误.name
            资源地址长度错误.code -> 资源地址长度错误.name
            未知数据类型.code -> 未知数据类型.name
            无效ModBus从站地址.code -> 无效ModBus从站地址.name
            设备应答资源个数错误.code -> 设备应答资源个数错误.name
            未知ModBus命令字.code -> 未知ModBus命令字.name
            设备应答起始地址错误.code -> 设备应答起始地址错误.name
            设备应答错误.code -> 设备应答错误.name
            无效SN.code -> 无效SN.name
            else -> "未知错误"
        }
    }
}

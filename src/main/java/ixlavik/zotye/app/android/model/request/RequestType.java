package ixlavik.zotye.app.android.model.request;

/**
 * Every request the app can send, grouped by the block comments into user, remote control, remote
 * setting, maintenance, 4S shop and violation requests. Inserting or reordering constants changes
 * their ordinal() values. Renaming one changes its name() and the string valueOf accepts. Either
 * change reaches every switch, map key or stored value built on these constants.
 */
public enum RequestType {
	/* 用户操作类请求 */
	// 登录
	 login,
	/**
	 *获取用户绑定的车辆列表 
	 */
	 vehicleListOfUser,
	 /**
     * 获取车辆的静态信息。
     */
	 vehicleAttribute,
	 /**
     * 获取登录用户信息
     */
	 userInfo,
	 /**
     * 更新车辆信息
     */
	 updateVehicle,
	 /**
     * 修改密码
     */
	 updatePassword,
	 /**
     * 批量获取车辆位置信息
     */
	 
	 vehiclesPosition,
	 /**
     * 获取车辆故障信息
     */
	 faultInfo,
	 /**
     * 获取车辆位置信息
     */
	 realSearch,
	 /**
     * 获取车辆信息
     */
	 vehicleStatus,
	 
	 
	/* 远程控制类请求 */
	/**
	 * 车门闭锁
	 */
	 doorLock,
	/**
	 * 车门开锁
	 */
	 doorUnlock,
        /**
         * 闪光灯
         */
        blink,
        /**
         * 启动引擎
         */
        engineOpen,
        /**
         * 熄火
         */
        engineClose,
        /**
         * 开空调
         */
        airOpen,
        /**
         * 关空调
         */
        airClose,
        /**
         * 后备箱开锁
         */
        backDoorOpen,
        /**
         * 后备箱闭锁
         */
        backDoorClose,
        /**
         * 车窗开
         */
        windowUnlock,
        /**
         * 车窗关
         */
        windowLock,
        /**
         * 天窗开
         */
        skylightOpen,
        /**
         * 天窗关
         */
        skylightClose,
    	
    	 
    	 
    	 /* 远程设置类请求 */
    	 /**
    	 * 获取目的地列表
    	 */
    	 getDestinationList,
    	/**
    	 * 添加目的地
    	 */
    	 addDestinationPoi,
	   /**
    	 * 删除目的地
    	 */
    	 deleteDestination,
    	/**
    	 * 替换目的地
    	 */
    	 setDestinationLevel,
    	/**
    	 * 发送到车载
    	 */
    	 sendToCar,
    	 
    	 /* 保养类请求 */
    	 /**
    	 * 获取保养、年检信息
    	 */
    	 getMaintenance,
    	/**
    	 * 设置保养、年检提醒
    	 */
    	 addOrUpdateMaintenance,
    	 
    	 
    	 /* 4S类请求 */
    	 /**
    	 * 模糊查询4S店
    	 */
    	 get4SDataList,
    	/**
    	 * 查询我的4S店
    	 */
    	 getMy4sList,
    	/**
    	 * 查询我的4S店详细信息
    	 */
    	 getMy4sInfo,
    	/**
    	 * 更换我的4S店
    	 */
    	 changeMy4s,
    	/**
    	 * 删除我的4S店
    	 */
    	 deleteMy4S,
    	/**
    	 * 添加我的4S店
    	 */
    	 addShopToMy4S,
    	 
    	 
    	 /* 违章类请求 */
    	 /**
    	 * 获取车辆违章
    	 */
    	 getIllegalList,
        /**
         * 轨迹回顾
         */
         getTripList,
        /**
         * 删除轨迹
         */
         deleteTrip,
        /**
         * 获取消息列表
         */
         getMessageList,
        /**
         * 打开消息
         */
         openMessage,
        /**
         * 获取未阅读消息数
         */
         getMessageCount,
        /**
         * 删除消息
         */
         deleteMessage,
         /**
         * 删除所有消息
         */
         deleteAllMessageAll,
         /**
          * OTA升级
          */
         upgradeapp,
         /**
          * 远控踢车
          *
          */
         kickTbox,
         /**
          * 命令状态
          */
         commandStatus,
         /**
          * 命令记录
          */
         getcommandstatusredis,

    	 /**
           * 用户认证
           */
         authenticate
         
          
}

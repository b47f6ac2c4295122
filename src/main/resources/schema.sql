-- base area: users (sign-in stand-in reads them), user roles, dictionary codes

CREATE TABLE IF NOT EXISTS sys_user (
    ID INT NOT NULL AUTO_INCREMENT,
    USER_NAME VARCHAR(64) NOT NULL,
    ROLE_TYPE INT NOT NULL DEFAULT 1,
    OWNER_CODE VARCHAR(64),
    IS_FIRST_LOGIN INT NOT NULL DEFAULT 0,
    CREATE_TIME DATETIME,
    PRIMARY KEY (ID),
    UNIQUE KEY UK_SYS_USER_NAME (USER_NAME)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS sys_user_role (
    ID INT NOT NULL AUTO_INCREMENT,
    USER_ID INT NOT NULL,
    ROLE_ID INT NOT NULL,
    PRIMARY KEY (ID),
    KEY IDX_SYS_USER_ROLE_USER (USER_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS base_code (
    ID INT NOT NULL AUTO_INCREMENT,
    CODE_TYPE VARCHAR(64) NOT NULL,
    CODE_KEY VARCHAR(128) NOT NULL,
    CODE_VALUE VARCHAR(1024),
    CODE_NAME VARCHAR(255),
    STATUS INT DEFAULT 1,
    CREATE_TIME DATETIME,
    UPDATE_TIME DATETIME,
    PRIMARY KEY (ID),
    UNIQUE KEY UK_BASE_CODE (CODE_TYPE, CODE_KEY)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- 终端设备（设备即本表的行，无设备管理接口）
CREATE TABLE IF NOT EXISTS device (
    id             BIGINT       NOT NULL AUTO_INCREMENT COMMENT '主键',
    device_id      VARCHAR(64)  NOT NULL COMMENT '设备id,也是序列号',
    device_name    VARCHAR(100) NULL COMMENT '设备名称',
    das_ip         VARCHAR(64)  NULL COMMENT '设备接入服务IP',
    das_port       INT          NULL COMMENT '设备接入服务端口',
    which_device   VARCHAR(8)   NULL COMMENT '设备版本类型',
    device_status  VARCHAR(8)   NULL COMMENT '设备状态,0:离线,1:在线',
    app_version    VARCHAR(64)  NULL COMMENT 'APP版本',
    group_code     VARCHAR(32)  NULL COMMENT '分组code',
    department_code VARCHAR(64) NULL COMMENT '所属部门code',
    ext_info       TEXT         NULL COMMENT '扩展信息JSON',
    PRIMARY KEY (id),
    UNIQUE KEY uk_device_device_id (device_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '终端设备';

-- 同步计划设备组关联
CREATE TABLE IF NOT EXISTS sync_plan_relation (
    id          INT          NOT NULL AUTO_INCREMENT COMMENT '主键',
    device_ids  TEXT         NULL COMMENT '设备组Id字符串',
    master_id   BIGINT       NULL COMMENT '主机id',
    plan_id     VARCHAR(64)  NULL COMMENT '同步计划Id',
    priority    INT          NULL COMMENT '优先级',
    PRIMARY KEY (id),
    KEY idx_sync_plan_relation_plan_id (plan_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '同步计划设备组关联';

-- 审批流程：每次发起审批一条（单节点审批）
CREATE TABLE IF NOT EXISTS approval_process (
    process_id     VARCHAR(64)  NOT NULL COMMENT '审批流程编号',
    business_no    VARCHAR(64)  NOT NULL COMMENT '业务编号（播放计划ID）',
    business_type  VARCHAR(32)  NOT NULL COMMENT '业务类型 EnumApproveBusinessType 名称',
    user_id        INT          NULL COMMENT '申请人编号',
    user_name      VARCHAR(64)  NULL COMMENT '申请人名称',
    status         INT          NOT NULL COMMENT '审核状态[0：创建，1：待审核，2：审核中，3：审核通过，4：驳回，5：召回，6：过期]',
    create_time    DATETIME     NULL COMMENT '创建时间',
    update_time    DATETIME     NULL COMMENT '更新时间',
    PRIMARY KEY (process_id),
    KEY idx_approval_process_business_no (business_no)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '审批流程';

-- 审批流程节点流水：节点0为申请，节点1为审批
CREATE TABLE IF NOT EXISTS approval_process_node_flow (
    flow_id          BIGINT        NOT NULL AUTO_INCREMENT COMMENT '节点流水ID',
    process_id       VARCHAR(64)   NOT NULL COMMENT '审批流程编号',
    business_no      VARCHAR(64)   NOT NULL COMMENT '业务编号（播放计划ID）',
    node_step        INT           NOT NULL COMMENT '审核节点进度[0：初始化，1：一级]',
    node_user_ids    VARCHAR(255)  NULL COMMENT '当前节点用户id串',
    node_user_names  VARCHAR(255)  NULL COMMENT '当前节点用户名',
    user_id          BIGINT        NULL COMMENT '处理人编号',
    user_name        VARCHAR(64)   NULL COMMENT '处理人名称',
    status           INT           NOT NULL COMMENT '审核状态[0：创建，1：待审核，2：审核中，3：审核通过，4：驳回，5：召回，6：过期]',
    approve_desc     VARCHAR(500)  NULL COMMENT '审核描述',
    create_time      DATETIME      NULL COMMENT '创建时间',
    update_time      DATETIME      NULL COMMENT '更新时间',
    PRIMARY KEY (flow_id),
    KEY idx_approval_flow_business_no (business_no),
    KEY idx_approval_flow_process_id (process_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4 COMMENT = '审批流程节点流水';

-- material area: material library, labels, types, feedback, play statistics, monitoring devices, screen resolutions

CREATE TABLE IF NOT EXISTS material (
    ID INT NOT NULL AUTO_INCREMENT,
    FILE_CODE VARCHAR(64) NOT NULL,
    FILE_NAME VARCHAR(255),
    DIR_CODE VARCHAR(64),
    FILE_TYPE INT,
    DIR_TYPE INT,
    AUTHOR INT,
    AUTHOR_NAME VARCHAR(64),
    PROPERTY INT DEFAULT 0,
    FILE_SIZE BIGINT,
    CREATE_DATE DATETIME,
    FILE_URL VARCHAR(1024),
    PIC1 VARCHAR(1024),
    PIC3 VARCHAR(255),
    PIC_WIDTH VARCHAR(16),
    PIC_HEIGHT VARCHAR(16),
    SHARPNESS VARCHAR(64),
    TOTAL_DURATION VARCHAR(32),
    DURATION VARCHAR(32),
    PINYIN_CAPITAL VARCHAR(255),
    PRIMARY KEY (ID),
    KEY IDX_MATERIAL_DIR (AUTHOR, DIR_TYPE, DIR_CODE),
    KEY IDX_MATERIAL_CODE (FILE_CODE)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS material_label (
    ID INT NOT NULL AUTO_INCREMENT,
    MATERIAL_ID INT NOT NULL,
    AGE VARCHAR(64),
    SEX INT,
    EXPRESSION VARCHAR(64),
    EYEGLASS INT,
    MASK INT,
    BEARD INT,
    PRIMARY KEY (ID),
    KEY IDX_MATERIAL_LABEL_MID (MATERIAL_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS material_type (
    TYPE_CODE INT NOT NULL,
    SUPPORT_FORMAT VARCHAR(255),
    SUPPORT_SIZE BIGINT,
    PIC_WIDTH BIGINT,
    PIC_HEIGHT BIGINT,
    PRIMARY KEY (TYPE_CODE)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS feedback (
    ID INT NOT NULL AUTO_INCREMENT,
    FEEDBACK_CONTENT VARCHAR(2000),
    CONTACT VARCHAR(128),
    CREATE_DATE DATETIME,
    PRIMARY KEY (ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS feedback_material (
    ID INT NOT NULL AUTO_INCREMENT,
    FEEDBACK_ID INT,
    AUTHOR INT,
    AUTHOR_NAME VARCHAR(64),
    FILE_NAME VARCHAR(255),
    FILE_CODE VARCHAR(64),
    FILE_URL VARCHAR(1024),
    FILE_SIZE BIGINT,
    FILE_TYPE INT,
    CREATE_DATE DATETIME,
    PRIMARY KEY (ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS material_census (
    ID INT NOT NULL AUTO_INCREMENT,
    CENSUS_DATE VARCHAR(10) NOT NULL,
    MATERIAL_ID BIGINT NOT NULL,
    PLAY_COUNT BIGINT DEFAULT 0,
    PLAY_SUM_TIME BIGINT DEFAULT 0,
    SCREEN_CODE VARCHAR(64) NOT NULL,
    MATERIAL_URL VARCHAR(1024),
    PRIMARY KEY (ID),
    KEY IDX_MATERIAL_CENSUS (SCREEN_CODE, MATERIAL_ID, CENSUS_DATE)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS monitor_device (
    ID INT NOT NULL AUTO_INCREMENT,
    DEV_NAME VARCHAR(64),
    DEV_IP VARCHAR(64),
    DEV_PORT BIGINT,
    LOGIN_NAME VARCHAR(64),
    LOGIN_PASSWORD VARCHAR(512),
    DEPARTMENT_CODE VARCHAR(64),
    REGISTER_CODE VARCHAR(128),
    DEV_TYPE INT,
    CREATE_USER_ID INT,
    UPDATE_DATE DATETIME,
    PINYIN_CAPITAL VARCHAR(64),
    DEV_CHN_INFO VARCHAR(2000),
    PRIMARY KEY (ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS monitor_device_channel (
    ID INT NOT NULL AUTO_INCREMENT,
    MONITOR_DEV_ID INT NOT NULL,
    CHANNEL VARCHAR(32),
    CREATE_TIME DATETIME,
    UPDATE_TIME DATETIME,
    CREATE_USER_ID INT,
    CREATE_USER_NAME VARCHAR(64),
    PRIMARY KEY (ID),
    KEY IDX_MONITOR_CHANNEL_DEV (MONITOR_DEV_ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS screen_resolution (
    ID INT NOT NULL AUTO_INCREMENT,
    NAME VARCHAR(32),
    X INT,
    Y INT,
    IS_DEFAULT INT DEFAULT 0,
    CREATE_USER_ID INT,
    CREATE_DATE DATETIME,
    UPDATE_DATE DATETIME,
    PRIMARY KEY (ID)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- programs, templates and their thumbnails / material links

CREATE TABLE IF NOT EXISTS program (
    id               BIGINT       NOT NULL AUTO_INCREMENT,
    program_name     VARCHAR(255) NOT NULL,
    resolute_id      INT          NULL,
    group_id         INT          NULL,
    thumbnail_path   LONGTEXT     NULL,
    create_date      DATETIME     NULL,
    update_date      DATETIME     NULL,
    create_person_id BIGINT       NULL,
    memo             VARCHAR(500) NULL,
    pinyin_capital   VARCHAR(255) NULL,
    program_content  LONGTEXT     NULL,
    PRIMARY KEY (id),
    KEY idx_program_person (create_person_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS program_thumbnail (
    thumbnail_id     VARCHAR(100) NOT NULL,
    program_id       INT          NULL,
    program_type     INT          NULL,
    thumbnail_path   LONGTEXT     NULL,
    create_user_id   INT          NULL,
    create_user_name VARCHAR(100) NULL,
    PRIMARY KEY (thumbnail_id),
    KEY idx_thumbnail_program (program_id, program_type)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS program_material_relation (
    relation_id      VARCHAR(100) NOT NULL,
    program_id       INT          NULL,
    material_id      INT          NULL,
    create_user_id   INT          NULL,
    create_user_name VARCHAR(100) NULL,
    PRIMARY KEY (relation_id),
    KEY idx_pmr_program (program_id),
    KEY idx_pmr_material (material_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS template (
    id               BIGINT       NOT NULL AUTO_INCREMENT,
    template_name    VARCHAR(255) NOT NULL,
    create_persion   VARCHAR(64)  NULL,
    resolute_id      INT          NULL,
    thumbnail_path   LONGTEXT     NULL,
    create_date      VARCHAR(20)  NULL,
    update_date      VARCHAR(20)  NULL,
    is_shared        CHAR(1)      NULL,
    template_type_id INT          NULL,
    memo             VARCHAR(500) NULL,
    pin_yin_capital  VARCHAR(255) NULL,
    template_json    LONGTEXT     NULL,
    is_single_page   CHAR(1)      NULL,
    PRIMARY KEY (id),
    KEY idx_template_persion (create_persion)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS template_type (
    id            INT          NOT NULL,
    name_i18n_key VARCHAR(100) NOT NULL,
    PRIMARY KEY (id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS template_material_relation (
    relation_id      VARCHAR(100) NOT NULL,
    template_id      INT          NULL,
    material_id      INT          NULL,
    create_user_id   INT          NULL,
    create_user_name VARCHAR(100) NULL,
    PRIMARY KEY (relation_id),
    KEY idx_tmr_template (template_id),
    KEY idx_tmr_material (material_id)
) ENGINE = InnoDB DEFAULT CHARSET = utf8mb4;

-- play area: play plans, their devices and programs, per-device material download state

CREATE TABLE IF NOT EXISTS play_program (
    play_id VARCHAR(64) NOT NULL,
    play_name VARCHAR(255),
    play_model INT,
    play_type INT,
    program_type INT,
    time_type INT,
    play_time_json LONGTEXT,
    status INT,
    sync TINYINT(1),
    play_retio VARCHAR(32),
    create_user_id INT,
    create_user_name VARCHAR(64),
    create_time DATETIME,
    update_time DATETIME,
    group_id BIGINT,
    memo VARCHAR(512),
    pinyin_capital VARCHAR(255),
    convert_type INT,
    PRIMARY KEY (play_id),
    KEY idx_play_program_user (create_user_id),
    KEY idx_play_program_group (group_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS play_device_relation (
    relation_id VARCHAR(64) NOT NULL,
    play_id VARCHAR(64) NOT NULL,
    device_id BIGINT,
    device_no VARCHAR(64),
    device_name VARCHAR(255),
    status INT,
    status_desc VARCHAR(64),
    pinyin_capital VARCHAR(255),
    create_user_id INT,
    create_user_name VARCHAR(64),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (relation_id),
    KEY idx_play_device_play (play_id),
    KEY idx_play_device_device (device_id),
    KEY idx_play_device_no (device_no)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS play_program_relation (
    relation_id VARCHAR(64) NOT NULL,
    play_id VARCHAR(64) NOT NULL,
    program_id BIGINT,
    program_name VARCHAR(255),
    create_user_id INT,
    create_user_name VARCHAR(64),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (relation_id),
    KEY idx_play_program_rel_play (play_id),
    KEY idx_play_program_rel_program (program_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS plan_pgm_mtr_relation (
    relation_id VARCHAR(64) NOT NULL,
    play_id VARCHAR(64) NOT NULL,
    device_id BIGINT,
    program_id BIGINT,
    program_name VARCHAR(255),
    material_id BIGINT,
    material_name VARCHAR(255),
    download_process INT,
    download_state INT,
    create_user_id INT,
    create_user_name VARCHAR(64),
    create_time DATETIME,
    update_time DATETIME,
    PRIMARY KEY (relation_id),
    KEY idx_pgm_mtr_play_device (play_id, device_id),
    KEY idx_pgm_mtr_device_material (device_id, material_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;


package com.belrivik.writingboard

//导航Kit
internal enum class NavRoute {
    //writingBoadr 界面 , 是主要界面
    WritingBoard,

    //设置界面
    Setting,

    UpdateScreen,

    EE,

    //错误Route
    ErrorWithSystemVersionA13,
}

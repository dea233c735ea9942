// Stand-in mini app: shows who is signed in, as the app's bridge answers getLoginUserInfo.
window.onload = function () {
  JSBridge.call('getLoginUserInfo', {}, function (res) {
    document.getElementById('user').textContent = res.data.name + ' ' + res.data.mobile;
  });
};

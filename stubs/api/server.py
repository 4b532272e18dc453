# Stand-in for the app's backend API: answers the paths the app calls, from data.json and its own memory.
import json
import mimetypes
import os
import secrets
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
STATIC = os.path.join(HERE, "static")  # placeholder images and packages, served as static/<name>
with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)

LOCK = threading.Lock()
USERS = [dict(u) for u in DATA.get("users", [])]  # new users are kept in memory only
SMS_CODES = {}   # (mobile, event) -> code
TOKENS = {}      # token -> user dict
PUSH = {}        # token -> registration_id
IM_SECRETS = {}  # shop_id -> random part, made once per user per run


class Refuse(Exception):
    def __init__(self, errcode, errmsg, **extra):
        super().__init__(errmsg)
        self.errcode, self.errmsg, self.extra = errcode, errmsg, extra


def need(params, *names, msg="参数错误"):
    values = [params.get(n, "").strip() for n in names]
    if not all(values):
        raise Refuse(400, msg)
    return values if len(values) > 1 else values[0]


def current_user(token):
    with LOCK:
        user = TOKENS.get(token) if token else None
    if user is None:
        raise Refuse(401, "请先登录")
    return user


def userinfo(user):
    # Caller must not hold LOCK.
    token = secrets.token_hex(16)
    with LOCK:
        TOKENS[token] = user
    return {"userinfo": {"token": token, "shop_id": user["shop_id"], "password": user.get("password", ""),
                         "mobile": user["mobile"], "nickname": user.get("nickname", "")}}


def find_user(account):
    with LOCK:
        return next((u for u in USERS if account in (u.get("mobile"), u.get("account"))), None)


def valid_mobile(mobile):
    return len(mobile) == 11 and mobile.isdigit() and mobile.startswith("1")


def user_login(p, token):
    account, password = need(p, "account", "password", msg="请输入账号和密码")
    user = find_user(account)
    if user is None or user.get("password") != password:
        raise Refuse(10001, "账号或密码错误")
    return "登录成功", userinfo(user)


def sms_send(p, token):
    mobile = p.get("mobile", "").strip()
    if not valid_mobile(mobile):
        raise Refuse(400, "手机号格式不正确")
    event = p.get("event", "").strip() or "default"
    code = f"{secrets.randbelow(10000):04d}"
    with LOCK:
        SMS_CODES[(mobile, event)] = code
    print(f"SMS to {mobile} ({event}): {code}", flush=True)
    return "发送成功", {}


def mobile_login(p, token):
    mobile, captcha = need(p, "mobile", "captcha", msg="请输入手机号和验证码")
    with LOCK:
        if SMS_CODES.get((mobile, "mobilelogin")) != captcha:
            raise Refuse(10002, "验证码不正确")
        del SMS_CODES[(mobile, "mobilelogin")]
        user = next((u for u in USERS if mobile in (u.get("mobile"), u.get("account"))), None)
        if user is None:
            user = {"account": mobile, "mobile": mobile, "password": "",
                    "shop_id": str(1000 + len(USERS) + 1), "nickname": "用户" + mobile[-4:]}
            USERS.append(user)
    return "登录成功", userinfo(user)


def wx_login(p, token):
    code = need(p, "code", msg="缺少微信授权码")
    mobile = DATA.get("wx_bindings", {}).get(code)
    user = find_user(mobile) if mobile else None
    if user is None:
        raise Refuse(30101, "请绑定手机号", authtoken=secrets.token_hex(16))
    return "登录成功", userinfo(user)


def push_bind(p, token):
    current_user(token)
    rid = need(p, "registration_id", msg="缺少registration_id")
    with LOCK:
        PUSH[token] = rid
    return "绑定成功", {"registration_id": rid}


def im_token(p, token):
    user = current_user(token)
    with LOCK:
        part = IM_SECRETS.setdefault(user["shop_id"], secrets.token_hex(8))
    return "获取成功", {"token": f"im-{user['shop_id']}-{part}", "user_id": user["shop_id"]}


def version(p, token):
    try:
        asked = int(p.get("version_code", "").strip())
    except ValueError:
        raise Refuse(400, "版本号不正确")
    v = DATA["version"]
    return "获取成功", {**v, "has_update": "1" if int(v["version_code"]) > asked else "0"}


def product_detail(p, token):
    item_id = p.get("item_id", "").strip()
    product = next((x for x in DATA.get("ralvevio_products", []) if x.get("id") == item_id), None)
    if not item_id or product is None:
        raise Refuse(404, "商品不存在或已下架")
    return "获取成功", product


def static(key):
    return lambda p, token: ("获取成功", DATA[key])


ROUTES = {
    "api/user/login": user_login,
    "api/sms/send": sms_send,
    "api/user/mobilelogin": mobile_login,
    "api/user/wxlogin": wx_login,
    "api/push/bind": push_bind,
    "api/im/token": im_token,
    "api/common/bottom_tab": static("bottom_tab"),
    "api/common/version": version,
    "api/common/pop_msg": static("pop_msg"),
    "api/common/config": static("config"),
    "api/ralvevio/detail": product_detail,
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.handle_any()

    def do_POST(self):
        self.handle_any()

    def handle_any(self):
        url = urlsplit(self.path)
        path = url.path.strip("/")
        params = parse_qs(url.query)
        if self.command == "POST":
            length = int(self.headers.get("Content-Length") or 0)
            body = self.rfile.read(length).decode("utf-8", "replace") if length else ""
            params.update(parse_qs(body))
        params = {k: v[0] for k, v in params.items()}

        if path.startswith("appview/"):
            page = DATA.get("pages", {}).get(path[len("appview/"):])
            if page is None:
                self.send(404, "text/html", "<html><body><h3>404 页面不存在</h3></body></html>")
            else:
                self.send(200, "text/html", page)
            return

        if path.startswith("static/"):
            name = path[len("static/"):]
            if name not in os.listdir(STATIC):
                self.send(404, "text/plain", "404 文件不存在")
            else:
                with open(os.path.join(STATIC, name), "rb") as f:
                    self.send_bytes(200, mimetypes.guess_type(name)[0] or "application/octet-stream", f.read())
            return

        route = ROUTES.get(path)
        try:
            if route is None:
                raise Refuse(404, "接口不存在")
            errmsg, data = route(params, self.headers.get("token", "").strip())
            reply = {"errcode": 200, "errmsg": errmsg, "data": data}
        except Refuse as r:
            reply = {"errcode": r.errcode, "errmsg": r.errmsg, "data": None, **r.extra}
        self.send(200, "application/json", json.dumps(reply, ensure_ascii=False))

    def send(self, status, ctype, text):
        self.send_bytes(status, f"{ctype}; charset=utf-8", text.encode("utf-8"))

    def send_bytes(self, status, ctype, body):
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, fmt, *args):
        print(f"{self.command} {urlsplit(getattr(self, 'path', '')).path} -> {args[1] if len(args) > 1 else '-'}", flush=True)


def main():
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get("API_STUB_PORT", "18080"))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print(f"API stub listening on http://127.0.0.1:{port}/", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
